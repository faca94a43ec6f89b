/*
 * Routes permission results for VersionInfoFra by request code: code 1002 calls pmsLocationSuccess
 * on grant and pmsLocationFailed on denial, other codes do nothing, and no rationale is ever asked
 * for.
 */
package com.proj.change.frg;

import com.zhy.m.permission.PermissionProxy;

public class VersionInfoFra$$PermissionProxy implements PermissionProxy<VersionInfoFra> {
  @Override
  public void grant(VersionInfoFra source, int requestCode) {
    switch(requestCode) {
      case 1002: source.pmsLocationSuccess(); break;
      default: break;
    }
  }

  @Override
  public void denied(VersionInfoFra source, int requestCode) {
    switch(requestCode) {
      case 1002: source.pmsLocationFailed(); break;
      default: break;
    }
  }

  @Override
  public void rationale(VersionInfoFra source, int requestCode) {
    switch(requestCode) {}
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      default: return false;
    }
  }
}
