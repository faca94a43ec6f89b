package com.proj.change.model.base;

/**
 * Request head.
 */
public class OutHead {
}
