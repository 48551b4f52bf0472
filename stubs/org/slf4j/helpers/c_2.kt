// Joins org.slf4j.helpers.NOPLoggerFactory
package org.slf4j.helpers

typealias c_2 = NOPLoggerFactory
