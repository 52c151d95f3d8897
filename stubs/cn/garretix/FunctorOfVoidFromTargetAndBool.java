// Stand-in for the AR SDK binding (cn.garretix): a callback interface that only Initializer names.
package cn.garretix;

@TypeId("C5A000055")
public interface FunctorOfVoidFromTargetAndBool {
}
