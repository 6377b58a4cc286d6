// Stand-in for YCharts' co.yml.charts.common.extensions.isNotNull (co.yml:ycharts, not served here);
// the app calls it both as an extension and with the value as argument.
package co.yml.charts.common.extensions

fun Any?.isNotNull(): Boolean = this != null

@JvmName("isNotNullValue")
fun isNotNull(value: Any?): Boolean = value != null
