/*
 * Declares no members of its own, so it holds only what InBody provides.
 */
package com.proj.change.model;

import com.proj.change.model.base.InBody;

public class SysMsgInBody extends InBody {
}
