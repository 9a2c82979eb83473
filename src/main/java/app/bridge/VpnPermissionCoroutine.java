/*
 * Coroutine body that asks VpnService.prepare whether VPN consent is still needed for the
 * activity. If prepare returns an intent, the coroutine starts it with request code 1001 and
 * yields true, and otherwise it yields false. invoke returns that boolean rather than Unit.
 */
package app.bridge;

import android.content.Intent;
import android.net.VpnService;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.AlertType;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * 请求 VPN 权限的协程。
 * 通过 VpnService.prepare() 获取用户授权。
 */
public final class VpnPermissionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final MainActivity activity;

  public VpnPermissionCoroutine(MainActivity mainActivity, Continuation completion) {
    super(2, completion);
    this.activity = mainActivity;
  }

  @Override
  public final Continuation create(Object value, Continuation completion) {
    return new VpnPermissionCoroutine(this.activity, completion);
  }

  @Override
  public final Object invokeSuspend(Object p0) {
    MainActivity mainActivity = activity;
    boolean result = false;
    ResultKt.throwOnFailure(p0);
    try {
      Intent prepareIntent = VpnService.prepare(mainActivity);
      // A null intent means consent is already in place, so no screen is shown and the result
      // stays false.
      if (prepareIntent != null) {
        mainActivity.startActivityForResult(prepareIntent, 1001);
        result = true;
      }
    } catch (Exception e) {
      // An exception from prepare or startActivityForResult becomes a RequestVPNPermission alert
      // carrying its message, and the result stays false.
      mainActivity.onServiceAlert(AlertType.RequestVPNPermission, e.getMessage());
    }
    return result;
  }

  @Override
  public Object invoke(Object p0, Object p1) {
    VpnPermissionCoroutine coroutine = (VpnPermissionCoroutine) create(p0, (Continuation) p1);
    return coroutine.invokeSuspend(Unit.INSTANCE);
  }
}
