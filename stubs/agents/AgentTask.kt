// Stand-in for an SDK agent task run under a crash guard.
package agents

interface AgentTask {
    fun runGuarded()
}
