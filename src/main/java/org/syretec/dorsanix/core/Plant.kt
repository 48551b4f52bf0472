/*
 * Plant is Timber under another name, so calls through it go straight to Timber.
 */
package org.syretec.dorsanix.core

typealias Plant = timber.log.Timber
