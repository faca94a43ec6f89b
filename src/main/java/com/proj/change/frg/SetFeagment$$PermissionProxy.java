/*
 * Routes the permission results for SetFeagment by request code. Code 1001 goes to the camera
 * callbacks and 1002 to the gallery callbacks, and other codes are ignored. The rationale method
 * is a no-op, and needShowRationale returns false for every code.
 */
package com.proj.change.frg;

import com.zhy.m.permission.PermissionProxy;

public class SetFeagment$$PermissionProxy implements PermissionProxy<SetFeagment> {
  @Override
  public void grant(SetFeagment source, int requestCode) {
    switch(requestCode) {
      case 1001:
      source.pmsCameraSuccess();
      break;
      case 1002:
      source.permissionSuccess();
      break;
    }
  }

  @Override
  public void denied(SetFeagment source, int requestCode) {
    switch(requestCode) {
      case 1001:
      source.pmsCameraFailed();
      break;
      case 1002:
      source.permissionFailed();
      break;
    }
  }

  @Override
  public void rationale(SetFeagment source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      default:
      return false;
    }
  }
}
