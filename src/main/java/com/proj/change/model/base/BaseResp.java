/*
 * Response envelope type that binds AbsEntity to an InHead header and an InBody body.
 */
package com.proj.change.model.base;

public class BaseResp extends AbsEntity<InHead,InBody> {}
