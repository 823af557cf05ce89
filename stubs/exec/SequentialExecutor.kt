// Stand-in for CameraX's sequential executor.
package exec

import java.util.concurrent.Executor

interface SequentialExecutor : Executor
