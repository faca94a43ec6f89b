/*
 * Outgoing body that wraps one TaoKouLingOutBean as "request". As an OutBody subclass it can fill
 * Body's param list.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class TaoKouLingOutBody extends OutBody {
	private TaoKouLingOutBean request;

	public TaoKouLingOutBean getRequest() {
		return request;
	}

	public void setRequest(TaoKouLingOutBean request) {
		this.request = request;
	}
}
