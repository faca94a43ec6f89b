package com.proj.change.bean;

import com.proj.change.model.base.InBody;

/**
 * 用户主页基本信息
 */
public class UserBasicVO extends InBody {
}
