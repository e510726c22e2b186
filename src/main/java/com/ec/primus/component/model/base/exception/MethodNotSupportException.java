/*
 * Unchecked exception with no fields or message of its own, so callers need not declare it.
 */
package com.ec.primus.component.model.base.exception;

public class MethodNotSupportException extends RuntimeException {
}
