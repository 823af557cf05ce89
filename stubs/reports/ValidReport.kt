// Stand-in for Facebook SDK's InstrumentData report.
package reports

class ValidReport(val id: String)
