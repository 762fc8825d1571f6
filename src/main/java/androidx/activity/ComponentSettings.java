package androidx.activity;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/** Sets the enabled state of one of the app's components. */
public final class ComponentSettings
{
  /** Changes the state only when it differs, and never kills the app for it. */
  public static void setEnabledSetting(PackageManager packageManager, ComponentName component, int state)
  {
    if (packageManager.getComponentEnabledSetting(component) != state) {
      packageManager.setComponentEnabledSetting(component, state, PackageManager.DONT_KILL_APP);
    }
  }
}
