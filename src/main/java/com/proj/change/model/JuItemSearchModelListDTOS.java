package com.proj.change.model;

import java.io.Serializable;

/**
 * 聚划算商品
 */

public class JuItemSearchModelListDTOS implements Serializable {
}
