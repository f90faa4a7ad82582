/**
 * Splits one embedded expression, from its '${' to its '}', into the tokens of LanguageParser.
 * The token types come from imports/Language.tokens, in the order of LanguageParser.tokenNames.
 */
lexer grammar LanguageLexer;

options {
    tokenVocab = Language;
}

@header {
package com.velderix.xmltemplateengine.antlr;
}

// The literals come before ID, so that 'true', 'false' and 'null' are not read as names.
T__10 : '${' ;
T__11 : '}' ;
T__12 : '(' ;
T__13 : ')' ;
T__14 : 'true' ;
T__15 : 'false' ;
T__16 : 'null' ;
T__17 : '[' ;
T__18 : ']' ;
T__19 : '.' ;
T__20 : ',' ;

ID : (Char | '_') (Char | Digit | '_')* ;

// Single quotes are what a template can write inside a double-quoted attribute.
STRING : '"' (~'"')* '"' | '\'' (~'\'')* '\'' ;

NUMBER : Digit+ ('.' Digit+)? ;

fragment Char : 'a'..'z' | 'A'..'Z' ;

fragment Digit : '0'..'9' ;

WS : (' ' | '\t' | '\r' | '\n')+ { skip(); } ;
