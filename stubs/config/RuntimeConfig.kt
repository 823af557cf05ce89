// Stand-in for a Firebase component's runtime configuration.
package config

interface RuntimeConfig
