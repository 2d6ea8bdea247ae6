package app.support.log

import ru.zennomex.driver.domain.ErrorReport

class AddMessageTypeMigration : s4.a_2(1, 2) {
    override fun a(database: u4.a_2) {
        // Existing rows get the APP source name, since a NOT NULL column needs a default.
        database.t(
            "ALTER TABLE message ADD COLUMN " +
                "type TEXT NOT NULL DEFAULT '${ErrorReport.ErrorSource.APP.name}'"
        )
    }
}
