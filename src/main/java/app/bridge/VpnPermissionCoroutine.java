package app.bridge;

import android.content.Intent;
import android.net.VpnService;

import com.ewsoft.android.iLeaf.MainActivity;

import constant.AlertType;

/**
 * 请求 VPN 权限的协程。
 * 通过 VpnService.prepare() 获取用户授权。
 */
public final class VpnPermissionCoroutine extends l3.g_2 implements r3.p_2 {
  public final MainActivity activity;

  public VpnPermissionCoroutine(MainActivity mainActivity, j3.d completion) {
    super(2, completion);
    this.activity = mainActivity;
  }

  @Override
  public final j3.d g(j3.d completion, Object value) {
    return new VpnPermissionCoroutine(this.activity, completion);
  }

  @Override
  public final Object k(Object p0) {
    MainActivity mainActivity = activity;
    boolean result = false;
    M3.b_2.H(p0);
    try {
      // prepare returns null when permission is already granted; then no activity starts and
      // result stays false.
      Intent prepareIntent = VpnService.prepare(mainActivity);
      if (prepareIntent != null) {
        // 1001 must match the request code checked when the activity result comes back.
        mainActivity.startActivityForResult(prepareIntent, 1001);
        result = true;
      }
    } catch (Exception e) {
      // The failure is reported as an alert rather than thrown, and result stays false.
      mainActivity.onServiceAlert(AlertType.RequestVPNPermission, e.getMessage());
    }
    // true only means the consent screen was launched, not that it was granted.
    return result;
  }

  @Override
  public Object d(Object p0, Object p1) {
    A3.w_2 scope = (A3.w_2) p0;
    VpnPermissionCoroutine coroutine = (VpnPermissionCoroutine) g((j3.d) p1, scope);
    return coroutine.k(h3.g_2.a);
  }
}
