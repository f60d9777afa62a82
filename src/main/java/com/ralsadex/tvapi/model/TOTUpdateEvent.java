/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.ralsadex.tvapi.model;

public class TOTUpdateEvent {
}
