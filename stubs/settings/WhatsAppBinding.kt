// Stand-in for Crashlytics' settings provider.
package settings

interface WhatsAppBinding
