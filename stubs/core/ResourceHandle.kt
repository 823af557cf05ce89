// Stand-in for Glide's Resource and a Firebase assembled-service component.
package core

import config.RuntimeConfig
import provide.ValueProvider

interface ResourceHandle

interface ServiceDependency

class AssembledService(
    val primary: ValueProvider?,
    val secondary: ValueProvider?,
    val tertiary: ValueProvider?,
    val quaternary: ValueProvider?,
    val primaryDependency: ServiceDependency?,
    val secondaryDependency: ServiceDependency?,
    val runtimeConfig: RuntimeConfig?,
)
