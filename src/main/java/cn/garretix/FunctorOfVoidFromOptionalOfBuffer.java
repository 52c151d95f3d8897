/*
 * Single-method callback taking a Buffer, registered by Initializer.run.
 */
package cn.garretix;

@TypeId("C8D648C0F")
public interface FunctorOfVoidFromOptionalOfBuffer {
    @MethodId("CE77F5B9F")
    void invoke(Buffer buffer);

}
