/*
 * Response wrapper with a code string and a list of MessageTypeInBean entries. The list is
 * returned as stored, may be null when unset, and keeps whatever order it was given.
 */
package com.proj.change.model;

import java.util.ArrayList;

public class MessageTypeInBody
{
    private String code;
    private ArrayList<MessageTypeInBean> results;

    public String getCode()
    {
        return code;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public ArrayList<MessageTypeInBean> getResults()
    {
        return results;
    }

    public void setResults(ArrayList<MessageTypeInBean> results)
    {
        this.results = results;
    }
}
