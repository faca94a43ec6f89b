/*
 * Declares no members of its own, so it carries exactly what OutBody defines.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

public class ReportUtilInfoOutBody extends OutBody {
}
