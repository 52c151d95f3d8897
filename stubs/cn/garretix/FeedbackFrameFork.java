// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000046")
public class FeedbackFrameFork extends RefBase {
    protected FeedbackFrameFork(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
