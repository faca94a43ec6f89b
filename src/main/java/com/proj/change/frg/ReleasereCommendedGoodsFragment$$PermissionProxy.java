/*
 * Maps MPermissions results for request code 1002 onto the fragment: a grant calls
 * permissionSuccess and a denial calls permissionFailed, while any other code does nothing.
 * needShowRationale always answers false, so rationale stays empty.
 */
package com.proj.change.frg;

import com.zhy.m.permission.PermissionProxy;

public class ReleasereCommendedGoodsFragment$$PermissionProxy implements PermissionProxy<ReleasereCommendedGoodsFragment> {

  @Override
  public void grant(ReleasereCommendedGoodsFragment source, int requestCode) {
    switch (requestCode) {
      case 1002:
        source.permissionSuccess();
        break;
    }
  }

  @Override
  public void denied(ReleasereCommendedGoodsFragment source, int requestCode) {
    switch (requestCode) {
      case 1002:
        source.permissionFailed();
        break;
    }
  }

  @Override
  public void rationale(ReleasereCommendedGoodsFragment source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
