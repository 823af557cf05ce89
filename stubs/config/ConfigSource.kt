// Stand-in for Crashlytics' settings source.
package config

interface ConfigSource
