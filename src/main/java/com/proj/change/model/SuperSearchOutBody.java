/*
 * Outgoing search body carrying one SuperSearchOutBean as "request". Extending OutBody lets it be
 * placed in Body's param list.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

//搜索
public class SuperSearchOutBody extends OutBody {
	private SuperSearchOutBean request;

	public SuperSearchOutBean getRequest() {
		return request;
	}

	public void setRequest(SuperSearchOutBean request) {
		this.request = request;
	}
}
