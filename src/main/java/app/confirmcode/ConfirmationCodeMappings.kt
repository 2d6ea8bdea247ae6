/*
 * Declares an empty class with no members. ResendCodeRepository holds one as resendCodeMapper.
 */
package app.confirmcode

class ConfirmationCodeMappings
