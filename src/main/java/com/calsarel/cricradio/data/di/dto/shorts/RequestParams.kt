/*
 * Declares an empty class with no properties or behaviour.
 */
package com.calsarel.cricradio.data.di.dto.shorts

class RequestParams
