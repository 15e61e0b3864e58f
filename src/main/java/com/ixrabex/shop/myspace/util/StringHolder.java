/*
 * Wraps a single mutable public String field in a static nested class.
 */
package com.ixrabex.shop.myspace.util;

public class StringHolder {
    
    public static class Value {
        public String value;
        
        public Value(String value) {
            this.value = value;
        }
    }
}
