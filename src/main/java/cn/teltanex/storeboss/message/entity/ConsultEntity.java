package cn.teltanex.storeboss.message.entity;

public class ConsultEntity {
}
