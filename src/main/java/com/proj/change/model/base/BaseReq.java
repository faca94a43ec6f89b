/*
 * Request envelope type that binds AbsEntity to an OutHead header and an untyped Object body.
 */
package com.proj.change.model.base;

public class BaseReq extends AbsEntity<OutHead, Object> {}
