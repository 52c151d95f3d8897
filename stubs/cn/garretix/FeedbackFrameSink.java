// Stand-in for the AR SDK binding (cn.garretix): a wrapped native type that only Initializer names.
package cn.garretix;

@TypeId("C5A000041")
public class FeedbackFrameSink extends RefBase {
    protected FeedbackFrameSink(long cptr, RefBase cobj) {
        super(cptr, cobj);
    }
}
