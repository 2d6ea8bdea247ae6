/*
 * Three severity grades, which DiagnosticIssue entries use to rank each issue.
 */
package ru.zennomex.driver.domain

enum class Severity {
    ERROR,
    WARNING,
    ADVICE
}
