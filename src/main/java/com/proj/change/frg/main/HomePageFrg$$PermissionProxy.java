/*
 * Routes permission results for HomePageFrg by request code: code 1002 calls permissionSuccess
 * when granted and permissionFailed when denied, and other codes and rationale requests do
 * nothing.
 */
package com.proj.change.frg.main;

import com.zhy.m.permission.PermissionProxy;

public class HomePageFrg$$PermissionProxy implements PermissionProxy<HomePageFrg> {
  @Override
  public void grant(HomePageFrg source, int requestCode) {
    switch(requestCode) {
      case 1002:
      source.permissionSuccess();
       break;
    default:
       break;
    }
  }

  @Override
  public void denied(HomePageFrg source, int requestCode) {
    switch(requestCode) {
      case 1002:
      source.permissionFailed();
       break;
    default:
       break;
    }
  }

  @Override
  public void rationale(HomePageFrg source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    // No request code asks for a rationale first.
    return false;
  }
}
