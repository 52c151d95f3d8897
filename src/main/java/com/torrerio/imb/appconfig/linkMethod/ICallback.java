/*
 * Reports a step's outcome: finish, fail, jump by tag, or advance.
 */
package com.torrerio.imb.appconfig.linkMethod;

public interface ICallback {
    void onSuccess(IMethod method);
    void onError(IMethod method);
    void goTo(IMethod from, String toMethodTag);
    void goToNext(IMethod method);
}
