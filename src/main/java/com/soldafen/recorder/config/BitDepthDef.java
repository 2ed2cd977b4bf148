/*
 * Empty marker annotation, with no members, target or retention declared.
 */
package com.soldafen.recorder.config;

public @interface BitDepthDef {

}
