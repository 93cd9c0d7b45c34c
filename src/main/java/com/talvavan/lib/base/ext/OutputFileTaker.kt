/*
 * Holds an optional, changeable File, visible only inside this module.
 */
package com.talvavan.lib.base.ext

import java.io.File

internal class OutputFileTaker(var file: File? = null)
