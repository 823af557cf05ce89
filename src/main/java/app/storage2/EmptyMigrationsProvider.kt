/*
 * Supplies no migrations: every call returns an empty list.
 */
package app.storage2

import android.content.Context

/**
 * 不需要迁移，返回空列表
 */
object EmptyMigrationsProvider : (Context) -> List<*> {
    override fun invoke(it: Context): List<*> = emptyList<Any>()
}
