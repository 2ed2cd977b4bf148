package com.soldafen.neewervideo;

/**
 * Databinding trigger DataBinderMapperImpl class
 * <p>
 * DO NOT DELETE
 */
public class DataBindingTriggerClass {
}
