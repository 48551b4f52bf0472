package Rb
