package org.syretec.dorsanix.data.database.blockedApp

import kotlinx.coroutines.flow.Flow

/** Room DAO of `blocked_apps_table` (rows of [BlockedAppModel], keyed by package name). */
interface BlockedAppDao {
    /** Every row, newest first. Blocking: call it off the main thread. */
    fun getAll(): List<BlockedAppModel>

    /** Every row, newest first, again after each change to the table. */
    fun getAllFlow(): Flow<List<BlockedAppModel>>

    suspend fun getCount(): Int

    /** Inserts or replaces the row of the same package. */
    suspend fun insert(model: BlockedAppModel)

    suspend fun insertAll(models: List<BlockedAppModel>)

    suspend fun deleteByAppPackage(packageName: String)
}
