/*
 * Declares an empty parameter type with no fields or methods.
 */
package com.zenvevan.homsom.business.data.params.car;

public class BookInitParams {
}
