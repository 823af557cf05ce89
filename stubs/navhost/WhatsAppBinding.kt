// Stand-in for navigation's NavController under its shrunk name: the served NavController does it.
package navhost

typealias WhatsAppBinding = androidx.navigation.NavController
