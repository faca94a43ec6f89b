/*
 * Extends OutBody with one FeelBackOutBean as input; input stays null until setInput is called.
 */
package com.proj.change.model;

import com.proj.change.model.base.OutBody;

/**
 * 意见反馈
 */

public class FeelBackOutBody extends OutBody {


    /**
     * input : {"inputType":1,"inputContext":"问个问题啊"}
     */

    private FeelBackOutBean input;

    public FeelBackOutBean getInput() {
        return input;
    }

    public void setInput(FeelBackOutBean input) {
        this.input = input;
    }

}
