/*
 * Stand-in for the TalkingData analytics SDK (com.tendcloud.tenddata, not served by any registry):
 * the account types that TCAgent.onLogin / onRegister take.
 */
package com.tendcloud.tenddata;

public class TDAccount {
    public enum AccountType {
        REGISTERED,
        WEIXIN
    }
}
