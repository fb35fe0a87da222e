package com.zenterix.xingguangread.generated.callback;

/**
 * Kotlin () -> Unit a binding passes to a binding adapter: hands the call back to the binding with
 * the id of the expression it belongs to.
 */
public final class Function0 implements kotlin.jvm.functions.Function0<kotlin.Unit> {
  final Listener mListener;
  final int mSourceId;

  public Function0(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public kotlin.Unit invoke() {
    return mListener._internalCallbackInvoke(mSourceId);
  }

  public interface Listener {
    kotlin.Unit _internalCallbackInvoke(int sourceId);
  }
}
