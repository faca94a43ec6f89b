/*
 * Extends OutBody with one long productCollectionCode for the collection entry to delete; as a
 * primitive it reads 0 rather than null when never set.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 *  删除收藏的body
 */

public class CollectionDeleteOutBody extends OutBody {

    private long productCollectionCode;

    public long getProductCollectionCode() {
        return productCollectionCode;
    }

    public void setProductCollectionCode(long productCollectionCode) {
        this.productCollectionCode = productCollectionCode;
    }
}
