/*
 * Declares PdfTool, an empty class with no fields or methods.
 */
package com.rallarex.peltavik.tool;

public class PdfTool {
}
