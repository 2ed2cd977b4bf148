/*
 * Declares an empty class with no fields, methods or base type.
 */
package com.soldafen.nwaccount.setting.fragment;

public class UserAgreementFragment{
}
